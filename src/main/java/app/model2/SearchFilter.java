/*
 * Search settings in which setLocation writes the field keyword and setKeyword writes location,
 * with the getters crossed the same way, so each pair still round-trips; remote and radiusKm can
 * only be written here.
 */
package app.model2;

public class SearchFilter {
    private String location;
    private boolean remote;
    private String keyword;
    private int maxResults;
    private int radiusKm;
    public String getLocation() { return keyword; }
    public String getKeyword() { return location; }
    public int getMaxResults() { return maxResults; }
    public void setRemote(boolean remote) { this.remote = remote; }
    public void setRadiusKm(int r) { this.radiusKm = r; }
    public void setLocation(String location) { this.keyword = location; }
    public void setKeyword(String keyword) { this.location = keyword; }
    public void setMaxResults(int max) { this.maxResults = max; }
}
