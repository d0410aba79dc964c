/*
 * Serializable record holding a category id, a name and an icon int.
 */
package org.tordedor.poldasumut.model;

import java.io.Serializable;

public class Category implements Serializable {

    public int cat_id;
    public String name;
    public int icon;

}
