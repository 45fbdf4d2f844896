/*
 * Request body that holds only the login token, given once to the constructor.
 */
package com.welvovio.network_library.request;

/*******************************************************************************
 * Describe:Accesstokenbody 只含token的请求实体
 ******************************************************************************/

public class TokenReq extends BaseRequest {

    //用户登录标识
    String token;

    /**
     * There is no no-argument constructor, so a token must always be passed.
     */
    public TokenReq(String token){
        this.token   = token;
    }
}
