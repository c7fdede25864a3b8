package com.brareto.cookme.Models.OrderDelegateResponse;

/**
 * An order near the delegate, or one he has done.
 */
public class Order extends com.brareto.cookme.Models.OrderUserResponse.Order {
}
