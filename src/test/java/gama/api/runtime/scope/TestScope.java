package gama.api.runtime.scope;

import gama.api.kernel.object.IObject;
import gama.api.kernel.simulation.ITopLevelAgent;

import java.util.HashMap;

/**
 * A scope for the tests: its data in a map, with a current object or agent and a root that the tests set.
 */
public class TestScope extends HashMap<String, Object> implements IScope {

	public IObject current;
	public ITopLevelAgent root;

	public IObject getCurrentObjectOrAgent() { return current; }

	public ITopLevelAgent getRoot() { return root; }

	public Object getData(final String key) { return get(key); }

	public void setData(final String key, final Object value) { put(key, value); }
}
