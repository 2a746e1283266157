/*
 * Declares an empty public class with no fields or methods.
 */
package com.calvonex.app.contract;

public class ILoginContract {

}
