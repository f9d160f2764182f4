/*
 * Gives ORMLite DAOs by table class, either as a checked Dao that throws SQLException or as a
 * RuntimeExceptionDao, plus close().
 */
package com.privetix.paidashicore.bean.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;

/**
 * The works database: DAOs for its tables.
 */
public interface DatabaseService {

    <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException;

    <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeDaoByTableClass(Class<T> tableClazz);

    void close();
}
