/*
 * Room entity whose searchId is generated by the database when it is inserted as zero.
 */
package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the search history table.
 */
@Entity
public class SearchHistory {
    @PrimaryKey(autoGenerate = true)
    public int searchId;
    public String videoThumb;
    public String videoTitle;
    public String videoId;
}
