/*
 * Listener for two interactions: selecting a car assignment by its CarId, and asking to show more
 * assignments.
 */
package com.obsavik.screen.profile;

import com.obsavik.api.CarId;

public interface CarAssignmentsInteractions {
    void carAssignmentSelected(CarId carId);
    void showMoreCarAssignmentsSelected();
}
