package com.brareto.cookme.Models.OrderProviderResponse;

/**
 * An order of the provider's kitchen, current or done: id, the client's name and picture, total.
 */
public class Order extends com.brareto.cookme.Models.Order {
}
