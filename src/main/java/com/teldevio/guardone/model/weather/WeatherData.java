/*
 * Weather reply of which only the weather array is mapped; Gson skips every other key in the JSON.
 */
package com.teldevio.guardone.model.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherData {

    @SerializedName("weather")
    @Expose
    private List<Weather> weather;

    public List<Weather> getWeather() {
        return weather;
    }

}
