/*
 * Two constants naming a game state: public or under maintenance.
 */
package tk.evvitro;

public enum Game{
	PUBLIC, MAINTENANCE;
	
}
