package mop;

/**
 * The timestamps that the engine gives a NavigableMap_Modification monitor: the time its binding's monitor was
 * first made (tau) and the time of the last event of its own binding (disable).
 */
interface INavigableMap_ModificationMonitor {
	long getTau();

	long getDisable();

	void setDisable(long disable);
}
