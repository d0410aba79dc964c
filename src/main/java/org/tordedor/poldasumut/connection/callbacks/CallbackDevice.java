/*
 * Response body carrying a status and a message, both starting as empty strings.
 */
package org.tordedor.poldasumut.connection.callbacks;

import java.io.Serializable;

public class CallbackDevice implements Serializable {

    public String status = "";
    public String message = "";

}
