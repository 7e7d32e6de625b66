/*
 * Generic CRUD contract that the form mappers extend, keyed by a long id.
 */
package com.caldenor.component.form.dao;

import java.util.List;

/**
 * 公共mapper, 所有需要的mapper都需要继承该接口，实现相应接口复写方法
 **/
public interface BaseDao<T> {

    long save(T model);

    boolean update(T model);

    boolean delete(long id);

    List<T> findAll();

    T findById(long id);
}
