package mop;

/**
 * The timestamps that the engine gives a Collections_SynchronizedMap monitor: the time its binding's monitor was
 * first made (tau) and the time of the last event of its own binding (disable).
 */
interface ICollections_SynchronizedMapMonitor {
	long getTau();

	long getDisable();

	void setDisable(long disable);
}
