/*
 * Empty Serializable base type, with no fields or methods to inherit.
 */
package com.welvovio.network_library.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class BaseBean implements Serializable {
    }
