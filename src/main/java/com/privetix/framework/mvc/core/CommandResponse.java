package com.privetix.framework.mvc.core;

/**
 * What a command answers to a request: a status, and the result data on success or the error on
 * failure.
 */
public class CommandResponse {

    public enum Status {
        SUCCESS, FAIL;

        public boolean isSuccess() {
            return this == SUCCESS;
        }

        public boolean isFail() {
            return this == FAIL;
        }
    }

    private final AbsRequest request;
    private final Status status;
    private final Object data;
    private final String errorCode;
    private final String errorMsg;

    private CommandResponse(AbsRequest request, Status status, Object data, String errorCode, String errorMsg) {
        this.request = request;
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static CommandResponse success(AbsRequest request, Object data) {
        return new CommandResponse(request, Status.SUCCESS, data, null, null);
    }

    public static CommandResponse fail(AbsRequest request, String errorCode, String errorMsg) {
        return new CommandResponse(request, Status.FAIL, null, errorCode, errorMsg);
    }

    /**
     * A failure that carries data for the caller instead of an error code.
     */
    public static CommandResponse fail(AbsRequest request, Object data) {
        return new CommandResponse(request, Status.FAIL, data, null, null);
    }

    public AbsRequest getRequest() {
        return request;
    }

    public Status getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
