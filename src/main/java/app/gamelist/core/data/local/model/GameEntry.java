/*
 * Holds one catalogue row as plain values. GameDatabase.queryGames fills it from the games table
 * columns in constructor order, and only the game file path can change after construction.
 */
package app.gamelist.core.data.local.model;

/**
 * One game of the catalogue: summary is the row's name, path the cover image file and gamePath
 * the game file.
 */
public class GameEntry {
    private final String uuid;
    private final String console;
    private final String summary;
    private final String subtitle;
    private final String notes;
    private final String status;
    private final String path;
    /**
     * Not final, unlike the other fields, so setGamePath can repoint this entry without rebuilding
     * it; changing it here does not touch the database row.
     */
    private String gamePath;
    /**
     * Read from the count column, which the table defaults to 0.
     */
    private final int count;

    public GameEntry(String uuid, String console, String summary, String subtitle, String notes,
                     String status, String path, String gamePath, int count) {
        this.uuid = uuid;
        this.console = console;
        this.summary = summary;
        this.subtitle = subtitle;
        this.notes = notes;
        this.status = status;
        this.path = path;
        this.gamePath = gamePath;
        this.count = count;
    }

    public String getUuid() {
        return uuid;
    }

    public String getConsole() {
        return console;
    }

    public String getSummary() {
        return summary;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNotes() {
        return notes;
    }

    public String getStatus() {
        return status;
    }

    public String getPath() {
        return path;
    }

    public String getGamePath() {
        return gamePath;
    }

    public void setGamePath(String gamePath) {
        this.gamePath = gamePath;
    }

    public int getCount() {
        return count;
    }
}
