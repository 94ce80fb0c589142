/*
 * Deletes the SearchHistory row matching the item's searchId, through the host activity's database
 * and inside a transaction.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Removes one search history row from the database, off the main thread.
 */
public class DeleteCampaignTask implements Runnable {
    public final CampaignActionHandlerImpl handler;
    public final SearchHistory campaign;

    public DeleteCampaignTask(CampaignActionHandlerImpl handler, SearchHistory campaign) {
        this.handler = handler;
        this.campaign = campaign;
    }

    @Override
    public void run() {
        RoomDatabase database = handler.host.database;
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM SearchHistory WHERE searchId = ?");
        // Argument indexes start at 1; an id with no matching row deletes nothing, without an
        // error.
        statement.bindLong(1, campaign.searchId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an exception from
            // the delete rolls it back.
            database.endTransaction();
        }
    }
}
