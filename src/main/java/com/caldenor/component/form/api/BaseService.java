/*
 * Common save, update, delete and find operations for one entity type, keyed by a long id.
 */
package com.caldenor.component.form.api;

import java.util.List;

public interface BaseService<T> {
    long save(T t);

    boolean update(T t);

    boolean delete(long id);

    List<T> findAll();

    T findById(long id);

}
