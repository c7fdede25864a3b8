/*
 * Callbacks for navigation actions: logout, share, about, contact, account and home.
 */
package com.brareto.cookme.Listner;

public interface NavigationActionListner {
    void onLogout();
    void shareApp();
    void aboutApp();
    void contactUs();
    void myAccount();
    void home();
}
