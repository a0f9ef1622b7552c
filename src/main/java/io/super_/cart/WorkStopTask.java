/*
 * Cancels the work whose id is the stored UUID inside one work database transaction, which is
 * committed only if cancelWork returns normally. Rescheduling runs only after the transaction has
 * ended.
 */
package io.super_.cart;

import java.util.UUID;

public final class WorkStopTask extends CancelWorkTask {
    public final WorkManagerCore database;
    public final UUID id;

    @Override
    public final void execute() {
        AppDatabase db = this.database.workDatabase;
        db.beginTransaction();
        try {
            cancelWork(this.database, this.id.toString());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        reschedule(this.database);
    }

    public WorkStopTask(WorkManagerCore workManagerCore, UUID uuid) {
        this.database = workManagerCore;
        this.id = uuid;
    }
}
