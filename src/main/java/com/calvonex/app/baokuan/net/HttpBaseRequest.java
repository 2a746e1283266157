/*
 * Empty class that declares no fields or methods of its own.
 */
package com.calvonex.app.baokuan.net;

public class HttpBaseRequest {
}
