/*
 * Callback that hands DeleteProductResponse.Data to the listener or asks it to finish.
 */
package com.brareto.cookme.Listner;

import com.brareto.cookme.Models.DeleteProductResponse;

public interface CallBackListener {
    void setValues(DeleteProductResponse.Data data);
    void finishActivity();
}
