package unnamed;

import androidx.room.Dao;

/**
 * Its queries are run by the callers through SearchHistoryDaoImpl's database and insertionAdapter.
 */
@Dao
public interface SearchHistoryDao {
}
