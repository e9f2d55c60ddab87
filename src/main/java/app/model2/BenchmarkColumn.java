package app.model2;

/**
 * A column of the insights benchmark: the group its scores belong to, with its logo and title. The
 * id the report gives it ("tenant", "vertical", "all") is the key the benchmark table reads.
 */
public class BenchmarkColumn
{
    private String id;

    private String logoImageUrl;

    private String title;

    private String subtitle;

    public String getKey()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLogoImageUrl(String logoImageUrl)
    {
        this.logoImageUrl = logoImageUrl;
    }

    public String getTitle()
    {
        return title;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
