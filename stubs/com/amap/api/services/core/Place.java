// Stand-in data for AMap's search services (no AMap servers here): the places listed in places.tsv, read from the class path root, else from stubs/places.tsv under the working directory.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Place {
    public final String name, province, city, address;
    public final LatLonPoint point;
    private static List<Place> all;

    private Place(String[] f) {
        name = f[0];
        province = f[1];
        city = f[2];
        address = f[3];
        point = new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5]));
    }

    public static synchronized List<Place> all() {
        if (all == null) {
            List<Place> list = new ArrayList<>();
            try (BufferedReader in = open()) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (!line.startsWith("#") && !line.trim().isEmpty()) list.add(new Place(line.split("\t")));
                }
            } catch (IOException e) {
                throw new IllegalStateException("places.tsv: " + e, e);
            }
            all = list;
        }
        return all;
    }

    private static BufferedReader open() throws IOException {
        InputStream in = Place.class.getResourceAsStream("/places.tsv");
        if (in == null) in = new FileInputStream(new File(System.getProperty("user.dir"), "stubs/places.tsv"));
        return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** Province, city (once for a municipality), street address and the place's name. */
    public String formatAddress() {
        return province + (province.equals(city) ? "" : city) + address + name;
    }

    public PoiItem toPoiItem(int distance) {
        return new PoiItem(name, address, city, point, distance);
    }

    /** A city name without its trailing 市, so that 北京 and 北京市 match. */
    public static String bareCity(String city) {
        if (city == null) return "";
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Great-circle distance in metres. */
    public static float metres(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
