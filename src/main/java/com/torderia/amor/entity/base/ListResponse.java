/*
 * The only field is a public list, null until set.
 */
package com.torderia.amor.entity.base;

import java.util.List;

/**
 * A page of a list, carried in DataResponse.data as {list: [...]}.
 */
public class ListResponse<T> {
    public List<T> list;
}
