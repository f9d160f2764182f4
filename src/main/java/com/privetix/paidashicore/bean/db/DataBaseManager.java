package com.privetix.paidashicore.bean.db;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.bean.database.DatabaseService;

import java.sql.SQLException;

/**
 * Hands out the DAOs of one open works database, and closes it.
 */
public class DataBaseManager {

    private final DatabaseService databaseService;

    public DataBaseManager(DatabaseService databaseService) {
        this.databaseService = databaseService;
    }

    public <T> Dao<T, Integer> getDao(Class<T> clazz) throws SQLException {
        return databaseService.getDao(clazz);
    }

    public void closedb() {
        databaseService.close();
    }
}
