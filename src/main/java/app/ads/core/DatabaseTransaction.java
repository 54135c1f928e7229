/*
 * Runs a statement callback against the helper's writable database away from the caller's thread.
 * Opening the database is submitted to the executor, and the resulting future is handed to a
 * DatabaseCallback together with the runner.
 */
package app.ads.core;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

public final class DatabaseTransaction {
    public final ClientDatabaseHelper databaseHelper;
    public final AdExecutorService executor;

    public DatabaseTransaction(ClientDatabaseHelper clientDatabaseHelper, AdExecutorService executor) {
        this.databaseHelper = clientDatabaseHelper;
        this.executor = executor;
    }

    public final void runInWritableDatabase(Mapper<SQLiteDatabase, Void> statementRunner) {
        Mapper<SQLiteDatabase, Void> statementRunner_ = statementRunner;
        AdExecutorService executorService = this.executor;
        // The method reference defers getWritableDatabase until the task runs on the executor,
        // instead of calling it on the calling thread.
        Callable callable = this.databaseHelper::getWritableDatabase;
        Checks.addCallback(((ExecutorServiceAdapter) executorService).submit(callable), new DatabaseCallback(this, statementRunner_), this.executor);
    }
}
