package app.model2;

import java.util.ArrayList;

/**
 * A learner's registrations under one held certification path, as RegistrationParser reads them:
 * the completed and the in-progress registrations (each a JobDetails whose maxSalary holds the
 * offering id) and the ids of the learner, learning event, held event and path.
 */
public class CertRegistration {
    public String learnerId;
    public ArrayList<JobDetails> completedRegistrations;
    public ArrayList<JobDetails> inprogressRegistrations;
    public String learningEventId;
    public String heldLearningEventId;
    public String pathId;
}
