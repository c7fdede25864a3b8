/*
 * Declares two no-argument callbacks, onProfile and onProduct, for implementing classes.
 */
package com.brareto.cookme;

public interface NavigationListner {
    void  onProfile();
    void  onProduct();

}
