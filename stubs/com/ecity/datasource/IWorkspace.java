package com.ecity.datasource;

import com.ecity.exception.EcityException;

/**
 * Stand-in for the Ecity data-source library: a database whose tables can be described.
 */
public interface IWorkspace {

    TableClass getTableClass(String name) throws EcityException;
}
