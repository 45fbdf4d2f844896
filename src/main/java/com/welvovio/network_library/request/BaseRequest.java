/*
 * Empty Serializable parent that each request body class extends.
 */
package com.welvovio.network_library.request;

import java.io.Serializable;

public class BaseRequest implements Serializable {
}
