/*
 * Pairs one competency's details with its list of listing sections. The setters keep the given
 * list object itself, so later changes to that list show through getSections.
 */
package app.model2;

import java.util.List;

public class AssessmentGroup {
    private CompetencyInfo competency;
    private List<ListingSection> sections;

    public AssessmentGroup() {
    }

    public List<ListingSection> getSections() { return sections; }
    public CompetencyInfo getCompetency() { return competency; }
    public void setSections(List<ListingSection> sections) { this.sections = sections; }
    public void setCompetency(CompetencyInfo competency) { this.competency = competency; }
}
