/*
 * Holds a sequence number and a map from string ids to State values. The package-private
 * constructors let callers choose the backing map.
 */
package app.state;

import collection.SimpleMap;

import java.util.Map;

public class StateStore {

    private final long sequence;

    /**
     * Exposed by getStates as the same map instance, not a copy.
     */
    private final Map<String, State> states;

    StateStore(long sequence) {
        // Starts with an empty SimpleMap.
        this(sequence, new SimpleMap());
    }

    public State getState(String id) {
        return states.get(id);
    }

    Map<String, State> getStates() {
        return states;
    }

    public long getSequence() {
        return sequence;
    }

    public void putState(String id, State state) {
        // Follows the Map contract, so a second put with the same id replaces the earlier state.
        states.put(id, state);
    }

    StateStore(long sequence, Map<String, State> states) {
        this.sequence = sequence;
        this.states = states;
    }

    /**
     * Marker interface with no methods, shared by the gallery and pager states.
     */
    public interface State {

    }
}
