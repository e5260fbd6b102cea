package app.entity;

/**
 * The player's current task.
 */
public class TaskMaint {
	public int id;
}
