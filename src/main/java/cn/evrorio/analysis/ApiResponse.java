package cn.evrorio.analysis;

/**
 * Reply of the analytics server to an upload: code 0 means accepted.
 */
class ApiResponse {

    int code = -1;
}
