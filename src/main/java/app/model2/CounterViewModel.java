package app.model2;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds a count and a label; counts are published to observers through live data.
 */
public class CounterViewModel {

    private String label;

    private int count;

    /**
     * Live data through which counts are published.
     */
    private MutableLiveData<Integer> countLiveData = new MutableLiveData<>();

    /**
     * CounterViewModel Constructor.
     * Publishes a count of zero upon instantiation.
     */
    public CounterViewModel() {
        // This only publishes. The count field stays at the language default of 0 and is not set
        // by this call.
        postCount(0);
    }

    /**
     * Returns the live data holding the published count.
     * @return MutableLiveData Integer
     */
    public MutableLiveData<Integer> getCountLiveData() {

        return this.countLiveData;

    }

    /**
     * Returns the int count.
     * @return int
     */
    public int getCount() {

        return this.count;

    }

    /**
     * Publishes the given count to the observers (from any thread: the upload reports from its own).
     * @param count Integer
     */
    public void postCount(int count) {

        this.countLiveData.postValue(count);

    }

    /**
     * Setter for the count.
     * @param count int
     */
    public void setCount(int count) {

        // Does not publish, so observers never see this value. postCount, in turn, leaves this
        // field unchanged.
        this.count = count;

    }

    /**
     * Setter for the label.
     * @param label String
     */
    public void setLabel(String label) {

        this.label = label;

    }

}
