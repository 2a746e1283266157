/*
 * Empty class with no fields; only its type carries meaning.
 */
package com.calvonex.app.baokuan.model.event;

public class LoginEvent {
}
