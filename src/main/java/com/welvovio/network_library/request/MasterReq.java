/*
 * Request body that carries a login token and a type value, both given to the constructor.
 */
package com.welvovio.network_library.request;

/*******************************************************************************
 * Describe:请帖发布实体类
 ******************************************************************************/

public class MasterReq extends BaseRequest {

    //用户登录标识
    String token;
    //用户评价评分
    String type;

    /**
     * There is no no-argument constructor, so both values must be supplied at creation.
     */
    public MasterReq(String token, String type){
        this.token   = token;
        this.type  = type;
    }
}
