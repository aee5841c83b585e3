/*
 * Empty model base that subclasses extend to meet BasePresenter's IModel bound.
 */
package com.base.common.mvp;

public class BaseModel implements IModel {
}
