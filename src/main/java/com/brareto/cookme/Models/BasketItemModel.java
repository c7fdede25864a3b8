/*
 * Empty class with no fields or methods.
 */
package com.brareto.cookme.Models;

public class BasketItemModel {
}
