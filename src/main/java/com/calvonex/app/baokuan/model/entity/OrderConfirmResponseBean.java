package com.calvonex.app.baokuan.model.entity;

/**
 * Reply of the receipt confirmation; only its code is checked.
 */
public class OrderConfirmResponseBean {
}
