package app.settings

import org.json.JSONObject

/** Reads one server back from the nine keys SaveServersAction writes. */
internal fun JSONObject.parseServer(): ServerConfig = ServerConfig(
    getString("id"), getString("name"), getString("address"), getInt("port"), getString("protocol"),
    getBoolean("enabled"), getInt("csrPort"), getInt("secureApiPort"), getBoolean("trustAllCerts"),
)
