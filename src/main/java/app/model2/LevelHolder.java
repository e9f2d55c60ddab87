/*
 * Wraps a single CourseDetail so that toString can render it as JSON through Moshi.
 */
package app.model2;

import app.json2.JsonParser;

public class LevelHolder
{
    private CourseDetail level;
    
    public CourseDetail getLevel()
    {
        return level;
    }
    
    public void setLevel(CourseDetail level)
    {
        this.level = level;
    }
    
    @Override
    public String toString()
    {
        return JsonParser.getMoshi().adapter(LevelHolder.class).toJson(this);
    }
    
}
