package backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server settings the backend stand-in starts with, from the data file stubs/backend/settings.json
 * (read from the repository root, as ad-config.json is), each field in the shape of the collection it
 * fills: the red packet send setting and pay ways, the pond setting of attached packets, the lucky
 * prizes, the city-partner fee, the top-up help, the app categories, coins, exposures and areas, the
 * video and dynamic exposures and coin prices, and the recharge rule picture (a file in the same folder).
 * Tests may set their own.
 */
final class Settings {

    private static final class Data {
        Map<String, Object> sendConfig;
        List<Map<String, Object>> payWays;
        List<Map<String, Object>> pondConfig;
        Map<String, List<Map<String, Object>>> luckyPrizes;
        Map<String, Object> partnerFee;
        Map<String, List<Map<String, Object>>> balanceHelp;
        /** Categories by parent id ("" for the top level): rows of id, name. */
        Map<String, List<Map<String, String>>> appCategories;
        List<Map<String, Object>> appCoins;
        Map<Integer, List<Integer>> appExposures;
        List<Map<String, Object>> areas;
        Map<Integer, List<Integer>> pondExposures;
        Map<String, String[]> pondPrices;
        String rechargeRuleImage;
    }

    private static Data data;

    private Settings() {
    }

    /** Fills every setting; BackendServer.start() calls it once, after the routes are registered. */
    static void load() {
        Data d = data();
        if (d == null) {
            return;
        }
        CityRoutes.SEND_CONFIG.putAll(d.sendConfig);
        CityRoutes.PAY_WAYS.addAll(d.payWays);
        CityRoutes.POND_CONFIG.addAll(d.pondConfig);
        d.luckyPrizes.forEach((source, prizes) -> CityRoutes.LUCKY_PRIZES.put(source, new CopyOnWriteArrayList<>(prizes)));
        CityRoutes.PARTNER_FEE.putAll(d.partnerFee);
        CityRoutes.BALANCE_HELP.putAll(d.balanceHelp);
        d.appCategories.forEach((parent, rows) -> rows.forEach(c -> PromoteRoutes.category(parent, c.get("id"), c.get("name"))));
        PromoteRoutes.COIN_CONFIGS.addAll(d.appCoins);
        PromoteRoutes.EXPOSURE.putAll(d.appExposures);
        PromoteRoutes.AREAS.addAll(d.areas);
        // the rule picture is a file beside this one, served as the uploaded files are
        try {
            CoreRoutes.FILES.put(d.rechargeRuleImage, java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs", "backend", d.rechargeRuleImage)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        UserRoutes.rechargeRuleImage = CoreRoutes.url(d.rechargeRuleImage);
        video();
    }

    /** The video pond's and the dynamic's exposures and coin prices (VideoRoutes.reset() puts them back). */
    static void video() {
        Data d = data();
        if (d != null) {
            VideoRoutes.EXPOSURE_ITEMS.putAll(d.pondExposures);
            VideoRoutes.POND_PRICES.putAll(d.pondPrices);
        }
    }

    private static synchronized Data data() {
        java.nio.file.Path file = java.nio.file.Paths.get("stubs", "backend", "settings.json");
        if (data == null && java.nio.file.Files.exists(file)) {
            try {
                // whole numbers stay whole (type 4, not 4.0), as the routes compare them
                data = new com.google.gson.GsonBuilder().setObjectToNumberStrategy(in -> {
                    String n = in.nextString();
                    return n.matches("-?\\d+") ? (Number) Integer.valueOf(n) : Double.valueOf(n);
                }).create().fromJson(new String(java.nio.file.Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8), Data.class);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }
}
