package app.iptv.core.model.items;

/**
 * A series as the series rows show it: its name, the last episode watched, how far into it
 * (0 to 100) and its rating.
 */
public class SeriesItem {
    /**
     * The primary key of both database tables, so two items with the same id count as one series.
     */
    public final String seriesId;
    public final String name;
    public final String lastEpisode;
    /**
     * This is the value the continue-watching progress bar is set to.
     */
    public final int progress;
    public final String rating;

    public SeriesItem(String seriesId, String name, String lastEpisode, int progress, String rating) {
        this.seriesId = seriesId;
        this.name = name;
        this.lastEpisode = lastEpisode;
        this.progress = progress;
        this.rating = rating;
    }

    public String getSeriesId() {
        return seriesId;
    }
}
