package org.tordedor.poldasumut.data;

public class Constant {

    // Base URL of the Retrofit API (connection.RestAdapter); must end in "/".
    public static final String WEB_URL = "https://admin.service-portal.example/app/services/";

}
