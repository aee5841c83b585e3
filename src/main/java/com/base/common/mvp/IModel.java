/*
 * Marker interface that bounds BasePresenter's model type; it declares nothing.
 */
package com.base.common.mvp;

public interface IModel {
}
