/*
 * Empty class used as the view type given to BaseNewPresenter.
 */
package com.calvonex.app.baokuan.base;

public class BaseView {
}
