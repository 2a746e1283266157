package com.calvonex.app.baokuan.model.login;

/**
 * Reply of app/user/login: results carries the user id.
 */
public class LoginResultBean {

    private ResultsBean results;

    public ResultsBean getResults() {
        return results;
    }

    public static class ResultsBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
