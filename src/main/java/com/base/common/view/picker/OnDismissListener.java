/*
 * Callback for a dismissal, handed one untyped object by the caller.
 */
package com.base.common.view.picker;

public interface OnDismissListener {
    void onDismiss(Object o);
}
