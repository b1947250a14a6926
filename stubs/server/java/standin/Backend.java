// Stand-in for the app's backend (not available), written from the app's callers: the in-memory store and the endpoints.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Backend {
    static final class Part {
        String name, filename;
        byte[] data;
    }

    static final class Req {
        String method, path, base;
        Map<String, String> q;
        byte[] body;
        List<Part> parts = new ArrayList<>();
    }

    static final class Reply {
        final int status;
        final JsonElement json;

        Reply(int status, JsonElement json) {
            this.status = status;
            this.json = json;
        }
    }

    private static final String[] FARMER = keys("FarmerID FirstName LastName FatherFirstName FatherLastName Gender Age EducationID CasteID Farmer_photographPath Country StateID DistrictID BlockID PanchayathID VillageID StateName DistrictName BlockName Panchayath Village MainPhoneNumber ContactNumber LanguageId IMEI ApkVersion Username Password TotalAcres Crop PromoCode AgentID WeatherStation CreatedOn ModifiedOn IsActive IsAdviceEligible SeasonCode SeasonId TokenId Flag Flag1 Error");
    private static final String[] SITE = keys("SiteId FarmerId SiteName CropId CropName SowingDate SeedVarietyId SeedVarietyOthers TypicalYield TypicalYieldUnits ExpectedYield ExpectedYieldUnits SoilTypeId SoilTypeOthers IrrigationTypeId DrainageTypeId SoilFertilityTypeId ErosionTypeId Latitude Longitude CreatedOn ModifiedOn InitialImagePath IsInitialImageRetaken InitialImageRetakenOn IsActive IsApproved DueDate ApproveComment ApproverId ApprovedOn Direction SeasonCode Month IsCCE IsCEE TotalCount CurrentCount IsSiteClosed PictureFolderPath Error");
    private static final String[] SEASON = keys("SeasonCode SeasonDetails SeasonId StartDate EndDate CreatedBy CreatedOn ModifiedOn StartNotificationStatus EndNotificationStatus HarvestCloseDate IsCurrentSeason SeasonPictureFolder CCEStartDate Error");
    private static final String[] BOUNDARY = keys("SeasonCode SiteId CurrentSeason FarmerId Error ImagePath Latitude Flag1 Longitude Flag2 BoundaryId");
    private static final String[] META = keys("MetaDataId SeasonCode FarmerId DeviceStorage AvailableStorage Version VersionCode VersionRelease Manufacture IMEI Model CreatedOn ModifiedOn");
    private static final String[] NOTIFICATION = keys("NotificationMessage AdvicedOn Title SeasonDetails NotifyDate CurrentSeason ReceiveOn Error ReceivedOn AdviceAudioPath ImageType AdviceRead NotificationDate AdviceOn AdviceId ImageId ImagePath");
    private static final String[] CROP = keys("CropId CropName CropNameNative IsActive SeasonCode Error");
    private static final String[] SEED = keys("SeedVarietyId SeedVariety SeedVarietyNative CropId IsActive SeasonCode SeasonDetails Error");
    private static final Pattern SMS = Pattern.compile("/SMS/([^/]+)/([^/]+)(/|$)", Pattern.CASE_INSENSITIVE);
    private static final Pattern PROFILE = Pattern.compile("(\\d+)_profile\\.\\w+", Pattern.CASE_INSENSITIVE);
    private static final Pattern INITIAL = Pattern.compile("[^_]+_[^_]+_(\\d+)_initial\\.\\w+", Pattern.CASE_INSENSITIVE);
    private static final Pattern ITEM = Pattern.compile("[^_]+_[^_]+_(\\d+)_(\\d+)_(repeat|damage|problem|audio|bpoints)\\.\\w+", Pattern.CASE_INSENSITIVE);

    final Path uploads;
    private final JsonObject data;
    private final Map<String, List<JsonObject>> store = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    private final Map<String, Path> files = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Set<String> signatures = new HashSet<>();

    Backend(Path dataFile, Path uploads) throws IOException {
        this.uploads = uploads;
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("notifications")) add("notifications", "NotificationId", e.getAsJsonObject().deepCopy());
    }

    synchronized Path file(String name) {
        return files.get(name.toLowerCase(Locale.ROOT));
    }

    synchronized Reply handle(Req r) throws IOException {
        if (r.path.startsWith("/standin/")) return operator(r);
        Matcher sm = SMS.matcher(r.path);
        if (sm.find()) {
            sms.put(sm.group(1), sm.group(2));
            return ok(obj("Status", "Success", "Details", UUID.randomUUID().toString()));
        }
        String ep = r.path.substring(r.path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT).replaceFirst("\\.ashx$", "");
        JsonObject b = r.parts.isEmpty() ? body(r) : new JsonObject();
        String fid = id(r, "FarmerId"), season = q(r, "SeasonCode");
        JsonObject farmer = byId("farmers", "FarmerID", fid);
        switch (ep) {
            // A. farmers
            case "checkfarmerexist": {
                JsonObject f = find("farmers", o -> eq(s(o, "MainPhoneNumber"), q(r, "MainPhoneNumber")));
                JsonObject rr = f == null ? result(0, "UniqueId", "0", "Error", "No Record Found") : result(1, "UniqueId", s(f, "FarmerID"));
                set(rr, "SeasonCode", f == null ? null : s(f, "SeasonCode"));
                return ok(rr);
            }
            case "getfarmerdetailsbyuniqueid":
                return farmer == null ? new Reply(404, obj("Message", "No Record Found")) : ok(farmerOut(farmer));
            case "insertfarmerdetails": {
                String mobile = s(b, "MainPhoneNumber");
                if (blank(mobile) || find("farmers", o -> eq(s(o, "MainPhoneNumber"), mobile)) != null)
                    return ok(obj("FarmerID", "0", "Error", blank(mobile) ? "Mobile Number Required" : "Mobile Number Already Registered"));
                JsonObject cur = current();
                set(b, "SeasonCode", s(cur, "SeasonCode"));
                set(b, "SeasonId", s(cur, "SeasonId"));
                if (blank(s(b, "LanguageId"))) set(b, "LanguageId", "1");
                int id = add("farmers", "FarmerID", b);
                set(b, "Farmer_photographPath", id + "_profile.JPG");
                set(b, "IsAdviceEligible", String.valueOf(eligible(s(b, "VillageID"))));
                return ok(farmerOut(b));
            }
            case "updatefarmerdetails": {
                JsonObject f = byId("farmers", "FarmerID", s(b, "FarmerID"));
                if (f == null) return ok(obj("FarmerID", "0", "Error", "No Record Found"));
                for (String k : keys("FirstName LastName FatherFirstName FatherLastName TokenId ApkVersion"))
                    if (s(b, k) != null) set(f, k, s(b, k));
                set(f, "ModifiedOn", now());
                return ok(farmerOut(f));
            }
            case "updateseasoncode":
            case "updatetokenid":
            case "updateapkversionbyfarmerid":
                if (farmer == null) return ok(new JsonPrimitive(false));
                if (ep.equals("updatetokenid")) set(farmer, "TokenId", q(r, "TokenId"));
                else if (ep.equals("updateapkversionbyfarmerid")) set(farmer, "ApkVersion", q(r, "APKVersion"));
                else {
                    JsonObject sn = seasonOr(season);
                    set(farmer, "SeasonCode", s(sn, "SeasonCode"));
                    set(farmer, "SeasonId", s(sn, "SeasonId"));
                }
                return ok(new JsonPrimitive(true));
            case "checkfarmerfileexist": {
                boolean has = fid != null && file(fid + "_profile.JPG") != null;
                return ok(result(has ? 1 : 0));
            }
            case "getsignatureretakevalidation":
                return ok(signatures.contains(fid + "|" + code(seasonOr(season))) ? result(0) : obj("Error", "No Record Found"));
            case "insertmetadatadetails":
                set(b, "SeasonCode", code(seasonOr(s(b, "SeasonCode"))));
                add("metadata", "MetaDataId", b);
                return ok(pick(b, META));
            // C. location masters
            case "getallstatemaster":
                return ok(data.getAsJsonArray("states"));
            case "getalldistrictmaster":
                return ok(children("districts", "StateID", id(r, "StateID")));
            case "getallblockmaster":
                return ok(children("blocks", "DistrictID", id(r, "DistrictID")));
            case "getallpanchayathmaster":
                return ok(children("panchayats", "BlockID", id(r, "BlockID")));
            case "getallvillagemaster":
                return ok(children("villages", "PanchayathID", id(r, "PanchayathID")));
            // D. seasons, crops, seeds
            case "getcurrentseason":
                return ok(pick(current(), SEASON));
            case "getseasonfolderpath":
                return ok(new JsonPrimitive(s(seasonOr(season), "SeasonPictureFolder")));
            case "getallcropmaster":
                return ok(master("crops", null, CROP, seasonOr(season)));
            case "getallseedvariety":
                return ok(master("seedVarieties", null, SEED, seasonOr(season)));
            case "getallseedvarietybycropid":
                return ok(master("seedVarieties", id(r, "cropId"), SEED, seasonOr(season)));
            case "getadviceeligibilityforvillage":
                return ok(result(eligible(id(r, "VillageID"))));
            // E. sites
            case "checksiteexist": {
                String name = q(r, "SiteName");
                boolean taken = name != null && find("sites", o -> eq(s(o, "FarmerId"), fid) && eq(s(o, "SeasonCode"), code(current()))
                        && s(o, "SiteName") != null && s(o, "SiteName").trim().equalsIgnoreCase(name)) != null;
                return ok(result(taken ? 1 : 0));
            }
            case "insertcropsites":
                return ok(insertSite(b));
            case "getallcropsitesbyfarmerid": {
                String sc = code(season(season));
                JsonArray a = new JsonArray();
                for (JsonObject o : sitesOf(fid))
                    if (sc == null || eq(s(o, "SeasonCode"), sc) || !"1".equals(s(o, "IsSiteClosed"))) a.add(siteOut(o));
                if (a.size() == 0) {
                    JsonObject none = pick(new JsonObject(), SITE);
                    set(none, "SiteId", "0");
                    set(none, "FarmerId", fid == null ? "0" : fid);
                    set(none, "Error", "No Record Found");
                    a.add(none);
                }
                return ok(a);
            }
            case "getsitesbysiteid": {
                String sid = strip(s(b, "SiteId"));
                String owner = strip(s(b, "FarmerId") != null ? s(b, "FarmerId") : s(b, "UniqueUserId"));
                JsonArray a = new JsonArray();
                for (JsonObject o : all("sites"))
                    if (sid != null ? eq(s(o, "SiteId"), sid) : eq(s(o, "FarmerId"), owner))
                        a.add(obj("SiteId", s(o, "SiteId"), "SiteName", s(o, "SiteName"), "CropName", s(o, "CropName"), "Latitude", s(o, "Latitude"),
                                "Longitude", s(o, "Longitude"), "UniqueUserId", s(o, "FarmerId"), "InitialImagepath", initialName(o)));
                return ok(a);
            }
            // F. boundary
            case "insertboundarydetails":
                set(b, "SeasonCode", code(seasonOr(s(b, "SeasonCode"))));
                add("boundaries", "BoundaryId", b);
                return ok(pick(b, BOUNDARY));
            case "checkboundarypointsexist": {
                String sid = id(r, "SiteId"), sc = code(season(season));
                boolean has = find("boundaries", o -> eq(s(o, "FarmerId"), fid) && eq(s(o, "SiteId"), sid) && (sc == null || eq(s(o, "SeasonCode"), sc))) != null;
                return ok(result(has ? 1 : 0));
            }
            // G. repeat pictures and reports
            case "insertrepeatpicture": {
                JsonObject site = byId("sites", "SiteId", s(b, "SiteId"));
                if (site == null) return ok(result(0, "RepeatId", "0", "Error", "Invalid SiteId"));
                set(b, "SeasonCode", code(seasonOr(s(b, "SeasonCode"))));
                if (blank(s(b, "CreatedOn"))) set(b, "CreatedOn", now());
                if (!blank(s(b, "NextDueOn"))) set(site, "DueDate", s(b, "NextDueOn"));
                return ok(result(1, "RepeatId", String.valueOf(add("repeats", "RepeatId", b))));
            }
            case "insertreports":
                set(b, "SeasonCode", code(seasonOr(s(b, "SeasonCode"))));
                return ok(result(1, "UniqueId", String.valueOf(add("reports", "UniqueId", b))));
            case "getrepeatimagescountbysiteid": {
                String sid = id(r, "SiteId"), sc = code(season(season));
                return ok(new JsonPrimitive(count("repeats", o -> eq(s(o, "SiteId"), sid) && (sc == null || eq(s(o, "SeasonCode"), sc)))));
            }
            // H. advice
            case "insertproblemimageadvicedetails":
                set(b, "SeasonCode", code(seasonOr(s(b, "SeasonCode"))));
                return ok(result(1, "ImageAdviceId", String.valueOf(add("adviceRequests", "ImageAdviceId", b))));
            case "insertproblempicturedetails":
                set(b, "SeasonCode", code(seasonOr(s(b, "SeasonCode"))));
                return ok(result(1, "ProblemImageId", String.valueOf(add("problemImages", "ProblemImageId", b))));
            case "getadvicenotificationdetails": {
                String sc = code(season(season));
                JsonArray a = new JsonArray();
                for (JsonObject adv : all("advices")) {
                    JsonObject row = adviceRow(adv, r.base);
                    if (row != null && eq(s(row, "_farmer"), fid) && (sc == null || eq(s(row, "_season"), sc))) {
                        row.remove("_farmer");
                        row.remove("_season");
                        a.add(row);
                    }
                }
                return ok(a);
            }
            case "updateadvicereadstatus": {
                JsonObject adv = byId("advices", "AdviceId", id(r, "ImageId"));
                if (adv != null) set(adv, "AdviceRead", "1");
                return ok(new JsonPrimitive(adv != null));
            }
            // I. coins
            case "getfarmerkcoindetails": {
                JsonArray a = new JsonArray();
                String total = String.valueOf(farmerCoins(fid) - web()), fromWeb = String.valueOf(web());
                for (JsonObject o : sitesOf(fid)) {
                    int[] c = coins(o);
                    a.add(obj("FarmerID", fid, "SiteID", s(o, "SiteId"), "SiteName", s(o, "SiteName"), "TotalCoins", total, "CoinsFromWeb", fromWeb,
                            "SiteRegistrationCoins", "" + c[0], "RepeatImageCount", "" + c[1], "RepeatImagesCoins", "" + c[2],
                            "Countof4ConsecutiveWeeks", "" + c[3], "Countof8ConsecutiveWeeks", "" + c[4], "Countof12ConsecutiveWeeks", "" + c[5],
                            "Consecutive4WeeksCoins", "" + c[6], "Consecutive8WeeksCoins", "" + c[7], "Consecutive12WeeksCoins", "" + c[8], "SiteTotalCoins", "" + c[9]));
                }
                return ok(a);
            }
            case "getfarmerkcoinboard": {
                List<JsonObject> fs = new ArrayList<>(all("farmers"));
                fs.sort(Comparator.comparingInt((JsonObject o) -> -farmerCoins(s(o, "FarmerID"))).thenComparingInt(o -> Integer.parseInt(s(o, "FarmerID"))));
                JsonArray a = new JsonArray();
                for (int i = 0; i < fs.size(); i++)
                    a.add(obj("FarmerID", s(fs.get(i), "FarmerID"), "FarmerRank", "" + (i + 1), "FirstName", s(fs.get(i), "FirstName"),
                            "TotalCoins", "" + farmerCoins(s(fs.get(i), "FarmerID"))));
                return ok(a);
            }
            case "getfarmercoinboard": {
                JsonArray a = new JsonArray();
                for (JsonObject o : sitesOf(fid)) {
                    int[] c = coins(o);
                    a.add(obj("SiteName", s(o, "SiteName"), "SiteID", s(o, "SiteId"), "RepeatImageCount", "" + c[1], "Crop", s(o, "CropName"),
                            "Countof4ConsecutiveWeeks", "" + c[3]));
                }
                return ok(a);
            }
            // J. insurance
            case "getinsurancedetailsbyfarmerid": {
                JsonObject ins = insurance(fid, code(season(season)));
                JsonObject rr = ins == null ? result(0, "Error", "No Record Found") : result(1);
                set(rr, "InsuranceId", ins == null ? 0 : Integer.parseInt(s(ins, "InsuranceId")));
                return ok(rr);
            }
            case "insertinsurancedetails": {
                set(b, "FarmerId", strip(s(b, "FarmerId")));
                set(b, "SeasonCode", code(seasonOr(s(b, "SeasonCode"))));
                JsonObject same = find("insurance", o -> eq(s(o, "FarmerId"), s(b, "FarmerId")) && eq(s(o, "SeasonCode"), s(b, "SeasonCode"))
                        && eq(s(o, "CreatedOn"), s(b, "CreatedOn")));
                return ok(obj("InsuranceId", same != null ? s(same, "InsuranceId") : String.valueOf(add("insurance", "InsuranceId", b))));
            }
            case "insertinsuredsitesdetails": {
                set(b, "FarmerId", strip(s(b, "FarmerId")));
                set(b, "SiteId", strip(s(b, "SiteId")));
                set(b, "SeasonCode", code(seasonOr(s(b, "SeasonCode"))));
                JsonObject ins = insurance(s(b, "FarmerId"), s(b, "SeasonCode"));
                set(b, "InsuranceId", ins == null ? "0" : s(ins, "InsuranceId"));
                JsonObject same = find("insuredSites", o -> eq(s(o, "InsuranceId"), s(b, "InsuranceId")) && eq(s(o, "SiteId"), s(b, "SiteId")));
                return ok(obj("InsuranceDetailId", same != null ? s(same, "InsuranceDetailId") : String.valueOf(add("insuredSites", "InsuranceDetailId", b))));
            }
            // K. CCE
            case "insertccedetails": {
                set(b, "SeasonCode", code(seasonOr(s(b, "SeasonCode"))));
                JsonElement bd = get(b, "BoundaryDetails");
                if (bd != null && bd.isJsonArray())
                    for (JsonElement e : bd.getAsJsonArray()) if (e.isJsonObject()) set(e.getAsJsonObject(), "SiteId", s(b, "SiteId"));
                add("cce", "CCEId", b);
                JsonObject site = byId("sites", "SiteId", s(b, "SiteId"));
                if (site != null) set(site, "IsCCE", "1");
                JsonObject out = b.deepCopy();
                set(out, "Error", null);
                return ok(out);
            }
            // L. notifications
            case "getnotificationdetails": {
                String sc = code(season(season));
                JsonArray a = new JsonArray();
                for (JsonObject n : all("notifications"))
                    if ((blank(s(n, "FarmerId")) || eq(s(n, "FarmerId"), fid)) && (sc == null || blank(s(n, "SeasonCode")) || eq(s(n, "SeasonCode"), sc)))
                        a.add(notificationOut(n));
                return ok(a);
            }
            // M. missing images
            case "getmissinginitialpictures": {
                JsonArray a = new JsonArray();
                for (JsonObject o : sitesOf(fid))
                    if (s(o, "_file") == null)
                        a.add(obj("SiteName", s(o, "SiteName"), "SiteId", s(o, "SiteId"), "FarmerId", s(o, "FarmerId"), "CropName", s(o, "CropName"),
                                "CropId", s(o, "CropId"), "CreatedOn", s(o, "CreatedOn"), "ImagePath", dir(s(o, "_local")) + initialName(o), "SeasonCode", s(o, "SeasonCode")));
                return ok(a);
            }
            case "getmissingrepeatpictures": {
                JsonArray a = new JsonArray();
                for (JsonObject o : all("reports")) {
                    JsonObject site = byId("sites", "SiteId", s(o, "SiteId"));
                    if (s(o, "_file") == null && eq(s(o, "FarmerId"), fid) && site != null)
                        a.add(obj("SiteName", s(site, "SiteName"), "SiteId", s(o, "SiteId"), "FarmerId", s(o, "FarmerId"), "RepeatId", strip(s(o, "RepeatId")),
                                "ImagePath", dir(s(o, "Image")) + itemName(site, s(o, "UniqueId"), "repeat.JPG"), "CropId", s(site, "CropId"),
                                "CropName", s(site, "CropName"), "CreatedOn", s(o, "CreatedOn"), "SeasonCode", s(o, "SeasonCode"), "UniqueId", s(o, "UniqueId")));
                }
                return ok(a);
            }
            // N. uploads
            case "uploadimagefiles":
                return upload(r, code(seasonOr(season)));
            default:
                return new Reply(404, obj("Message", "No HTTP resource was found that matches the request URI"));
        }
    }

    private Reply operator(Req r) {
        String[] seg = r.path.split("/");
        String what = seg.length > 2 ? seg[2].toLowerCase(Locale.ROOT) : "";
        JsonObject b = body(r);
        if (what.equals("sms") && seg.length > 3) {
            String text = sms.get(seg[3]);
            return text == null ? new Reply(404, obj("Error", "No Record Found")) : ok(obj("Mobile", seg[3], "Message", text));
        }
        if (what.equals("advice") && r.method.equals("POST")) {
            if (s(b, "ImageId") == null) set(b, "ImageId", s(b, "ProblemImageId"));
            if (blank(s(b, "ImageType"))) set(b, "ImageType", "P");
            if (adviceRow(b, r.base) == null) return new Reply(400, obj("Error", "Unknown ImageId"));
            if (blank(s(b, "AdvicedOn"))) set(b, "AdvicedOn", now());
            add("advices", "AdviceId", b);
            JsonObject row = adviceRow(b, r.base);
            set(row, "FarmerId", s(row, "_farmer"));
            row.remove("_farmer");
            row.remove("_season");
            return ok(row);
        }
        if (what.equals("metadata") && seg.length > 3) {
            JsonArray a = new JsonArray();
            for (JsonObject o : all("metadata")) if (eq(s(o, "FarmerId"), seg[3])) a.add(o);
            return ok(a);
        }
        if (what.equals("notification") && r.method.equals("POST")) {
            if (blank(s(b, "NotificationDate"))) set(b, "NotificationDate", now());
            add("notifications", "NotificationId", b);
            return ok(notificationOut(b));
        }
        if (what.equals("site") && r.method.equals("POST")) { // the approver's verdict on a site
            JsonObject site = byId("sites", "SiteId", strip(s(b, "SiteId")));
            if (site == null) return new Reply(404, obj("Error", "No Record Found"));
            set(site, "IsApproved", s(b, "IsApproved"));
            return ok(siteOut(site));
        }
        return new Reply(404, obj("Error", "Unknown stand-in operation"));
    }

    private JsonObject insertSite(JsonObject b) {
        String fid = strip(s(b, "FarmerId")), name = s(b, "SiteName");
        JsonObject sn = seasonOr(s(b, "SeasonCode"));
        if (byId("farmers", "FarmerID", fid) == null) return reject(b, "Invalid FarmerId");
        if (blank(name)) return reject(b, "Site Name Required");
        if (find("sites", o -> eq(s(o, "FarmerId"), fid) && eq(s(o, "SeasonCode"), s(sn, "SeasonCode")) && name.trim().equalsIgnoreCase(String.valueOf(s(o, "SiteName")).trim())) != null)
            return reject(b, "Site Name Already Exists");
        JsonObject site = b.deepCopy();
        set(site, "FarmerId", fid);
        set(site, "SeasonCode", s(sn, "SeasonCode"));
        set(site, "PictureFolderPath", s(sn, "SeasonPictureFolder"));
        set(site, "_local", s(b, "InitialImagePath"));
        for (String[] d : new String[][]{{"IsApproved", "0"}, {"IsSiteClosed", "0"}, {"IsCCE", "0"}, {"IsActive", "1"}, {"IsInitialImageRetaken", "0"}, {"CreatedOn", now()}})
            if (blank(s(site, d[0]))) set(site, d[0], d[1]);
        add("sites", "SiteId", site);
        JsonObject out = siteOut(site);
        set(out, "InitialImagePath", s(b, "InitialImagePath"));
        return out;
    }

    private static JsonObject reject(JsonObject b, String error) {
        JsonObject out = pick(b, SITE);
        set(out, "SiteId", "0");
        set(out, "Error", error);
        return out;
    }

    private JsonObject siteOut(JsonObject o) {
        JsonObject out = pick(o, SITE);
        int[] c = coins(o);
        set(out, "InitialImagePath", initialName(o));
        set(out, "DueDate", due(s(o, "DueDate")));
        if (s(out, "ApproveComment") == null) set(out, "ApproveComment", ""); // the site list reads it when offline
        set(out, "TotalCount", c[9]);
        set(out, "CurrentCount", c[1]);
        set(out, "CreatedDateTime", s(o, "CreatedOn"));
        set(out, "ModifiedDateTime", s(o, "ModifiedOn"));
        set(out, "Error", null);
        return out;
    }

    private JsonObject farmerOut(JsonObject f) {
        JsonObject out = pick(f, FARMER);
        // UpdateFarmerDetail stores Flag/Flag1 as they come; HomeDrawer reads them as metadata flag and free MB.
        for (String k : keys("Flag Flag1")) if (s(out, k) == null) set(out, k, "0");
        set(out, "Error", null);
        return out;
    }

    private JsonObject notificationOut(JsonObject n) {
        JsonObject out = pick(n, NOTIFICATION);
        JsonObject sn = seasonOr(s(n, "SeasonCode"));
        set(out, "NotifyDate", s(n, "NotificationDate"));
        set(out, "CurrentSeason", s(sn, "SeasonCode"));
        set(out, "SeasonDetails", s(sn, "SeasonDetails"));
        set(out, "Error", null);
        return out;
    }

    // One advice as GetAdviceNotificationDetails lists it, with its farmer and season (null: the image is unknown).
    private JsonObject adviceRow(JsonObject adv, String base) {
        String imageId = strip(s(adv, "ImageId")), file, received, farmerId, season;
        boolean repeat = "R".equalsIgnoreCase(s(adv, "ImageType"));
        JsonObject img = byId(repeat ? "reports" : "problemImages", repeat ? "UniqueId" : "ProblemImageId", imageId);
        if (img == null) return null;
        JsonObject req = repeat ? img : byId("adviceRequests", "ImageAdviceId", s(img, "ImageAdviceId"));
        if (req == null) return null;
        JsonObject site = byId("sites", "SiteId", s(req, "SiteId"));
        farmerId = blank(s(adv, "FarmerId")) ? strip(s(req, "FarmerId")) : strip(s(adv, "FarmerId"));
        file = s(img, "_file") != null ? s(img, "_file") : site == null ? null : itemName(site, imageId, repeat ? "repeat.JPG" : "problem.JPG");
        received = s(img, "CreatedOn") != null && s(img, "CreatedOn").length() >= 10 ? s(img, "CreatedOn") : s(req, "CreatedOn");
        if (received == null || received.length() < 10) received = now();
        season = s(img, "SeasonCode");
        String audio = s(adv, "AdviceAudioPath");
        if (!blank(audio) && !audio.startsWith("http")) audio = base + "PBINSURANCE/Pictures/Advice/" + audio;
        String advised = s(adv, "AdvicedOn") != null && s(adv, "AdvicedOn").length() >= 10 ? s(adv, "AdvicedOn") : received;
        String folder = s(seasonOr(season), "SeasonPictureFolder").replace('\\', '/');
        return obj("ImageId", imageId, "AdviceId", s(adv, "AdviceId"), "AdviceAudioPath", blank(audio) ? "" : audio,
                "ImagePath", file == null ? "" : base + "PBINSURANCE/Pictures/" + folder + "Advice/" + file,
                "NotificationMessage", s(adv, "NotificationMessage"), "Title", s(adv, "Title"), "AdvicedOn", advised, "ReceivedOn", received,
                "ImageType", repeat ? "R" : "P", "AdviceRead", "1".equals(s(adv, "AdviceRead")) ? "1" : "0", "_farmer", farmerId, "_season", season);
    }

    private Reply upload(Req r, String season) throws IOException {
        int saved = 0;
        for (Part p : r.parts) {
            String name = p.filename == null ? "" : p.filename.substring(Math.max(p.filename.lastIndexOf('/'), p.filename.lastIndexOf('\\')) + 1);
            if (name.isEmpty() || name.startsWith(".")) continue;
            Path f = uploads.resolve(name);
            Files.write(f, p.data);
            files.put(name.toLowerCase(Locale.ROOT), f);
            link(name, season);
            saved++;
        }
        return saved == 0 ? new Reply(400, obj("Error", "No file")) : ok(new JsonPrimitive("Uploaded"));
    }

    // The file name is the only link between an upload and its record.
    private void link(String name, String season) {
        Matcher m;
        if ((m = PROFILE.matcher(name)).matches()) {
            JsonObject f = byId("farmers", "FarmerID", m.group(1));
            if (f != null) set(f, "Farmer_photographPath", name);
        } else if ((m = INITIAL.matcher(name)).matches()) {
            JsonObject site = byId("sites", "SiteId", m.group(1));
            if (site == null) return;
            if (s(site, "_file") != null || "-1".equals(s(site, "IsApproved"))) {
                set(site, "IsInitialImageRetaken", "1");
                set(site, "InitialImageRetakenOn", now());
                set(site, "IsApproved", "0");
            }
            set(site, "_file", name);
        } else if ((m = ITEM.matcher(name)).matches()) {
            String kind = m.group(3).toLowerCase(Locale.ROOT);
            JsonObject o = kind.equals("problem") ? byId("problemImages", "ProblemImageId", m.group(2))
                    : kind.equals("audio") ? byId("adviceRequests", "ImageAdviceId", m.group(2))
                    : kind.equals("bpoints") ? byId("boundaries", "BoundaryId", m.group(2)) : byId("reports", "UniqueId", m.group(2));
            if (o != null) set(o, "_file", name);
        } else if (name.toLowerCase(Locale.ROOT).contains("sign") && name.matches("\\d+\\D.*")) {
            signatures.add(name.replaceFirst("\\D.*", "") + "|" + season);
        }
    }

    // {SiteRegistrationCoins, RepeatImageCount, RepeatImagesCoins, Countof4/8/12ConsecutiveWeeks, Consecutive4/8/12WeeksCoins, site total}
    private int[] coins(JsonObject site) {
        JsonObject rule = data.getAsJsonObject("coinRules");
        List<Long> weeks = all("repeats").stream().filter(o -> eq(s(o, "SiteId"), s(site, "SiteId")))
                .map(o -> day(s(o, "CreatedOn")) / 7).distinct().sorted().collect(Collectors.toList());
        int n = count("repeats", o -> eq(s(o, "SiteId"), s(site, "SiteId"))), run = 0, c4 = 0, c8 = 0, c12 = 0;
        long prev = Long.MIN_VALUE;
        for (long w : weeks) {
            run = w == prev + 1 ? run + 1 : 1;
            prev = w;
            if (run % 4 == 0) c4++;
            if (run % 8 == 0) c8++;
            if (run % 12 == 0) c12++;
        }
        int[] c = {rule.get("SiteRegistrationCoins").getAsInt(), n, n * rule.get("RepeatImageCoins").getAsInt(), c4, c8, c12,
                c4 * rule.get("Consecutive4WeeksCoins").getAsInt(), c8 * rule.get("Consecutive8WeeksCoins").getAsInt(), c12 * rule.get("Consecutive12WeeksCoins").getAsInt(), 0};
        c[9] = c[0] + c[2] + c[6] + c[7] + c[8];
        return c;
    }

    private int farmerCoins(String fid) {
        return sitesOf(fid).stream().mapToInt(o -> coins(o)[9]).sum() + web();
    }

    private int web() {
        return data.getAsJsonObject("coinRules").get("CoinsFromWeb").getAsInt();
    }

    private static long day(String date) {
        try {
            return LocalDate.parse(date.substring(0, 10)).toEpochDay();
        } catch (Exception e) {
            return LocalDate.now().toEpochDay();
        }
    }

    private JsonObject insurance(String fid, String season) {
        JsonObject last = null;
        for (JsonObject o : all("insurance"))
            if (eq(s(o, "FarmerId"), fid) && (season == null || eq(s(o, "SeasonCode"), season))) last = o;
        return last;
    }

    private JsonArray master(String list, String cropId, String[] keys, JsonObject season) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = pick(e.getAsJsonObject(), keys);
            if (cropId != null && !eq(s(o, "CropId"), cropId)) continue;
            set(o, "IsActive", "1");
            set(o, "SeasonCode", s(season, "SeasonCode"));
            if (o.has("SeasonDetails")) set(o, "SeasonDetails", s(season, "SeasonDetails"));
            a.add(o);
        }
        if (a.size() == 0) a.add(obj("CropId", "0", "SeedVarietyId", "0", "Error", "No Record Found"));
        return a;
    }

    private JsonArray children(String list, String parentKey, String parentId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) if (eq(s(e.getAsJsonObject(), parentKey), parentId)) a.add(e);
        return a;
    }

    private int eligible(String villageId) {
        for (JsonElement e : data.getAsJsonArray("villages"))
            if (eq(s(e.getAsJsonObject(), "VillageID"), villageId)) return e.getAsJsonObject().get("AdviceEligible").getAsInt();
        return 0;
    }

    private JsonObject current() {
        for (JsonElement e : data.getAsJsonArray("seasons")) if ("1".equals(s(e.getAsJsonObject(), "IsCurrentSeason"))) return e.getAsJsonObject();
        throw new IllegalStateException("no current season in data file");
    }

    // A real season named by its code or details; null for missing, "null", "1", "-1" and other unknown values.
    private JsonObject season(String code) {
        if (code == null) return null;
        for (JsonElement e : data.getAsJsonArray("seasons")) {
            JsonObject o = e.getAsJsonObject();
            if (code.trim().equalsIgnoreCase(s(o, "SeasonCode")) || code.trim().equalsIgnoreCase(s(o, "SeasonDetails"))) return o;
        }
        return null;
    }

    private JsonObject seasonOr(String code) {
        JsonObject o = season(code);
        return o != null ? o : current();
    }

    private static String code(JsonObject season) {
        return season == null ? null : s(season, "SeasonCode");
    }

    private String initialName(JsonObject site) {
        return s(site, "_file") != null ? s(site, "_file") : s(site, "FarmerId") + "_" + s(site, "CropId") + "_" + s(site, "SiteId") + "_initial.JPG";
    }

    private static String itemName(JsonObject site, String id, String suffix) {
        return s(site, "FarmerId") + "_" + s(site, "CropId") + "_" + s(site, "SiteId") + "_" + id + "_" + suffix;
    }

    private static String dir(String devicePath) {
        return devicePath == null || devicePath.lastIndexOf('/') < 0 ? "/storage/emulated/0/" : devicePath.substring(0, devicePath.lastIndexOf('/') + 1);
    }

    private static String due(String v) {
        if (blank(v)) v = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7L * 86400000));
        for (String f : keys("yyyy-MM-dd'T'HH:mm:ss yyyy-MM-dd_HH:mm:ss yyyy-MM-dd")) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(f.replace('_', ' '), Locale.US);
                in.setLenient(false);
                return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(in.parse(v));
            } catch (Exception ignored) {
            }
        }
        return v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    // ---- store ----
    private List<JsonObject> all(String entity) {
        return store.computeIfAbsent(entity, k -> new ArrayList<>());
    }

    private int add(String entity, String idKey, JsonObject o) {
        int id = seq.merge(entity, 1, Integer::sum);
        set(o, idKey, String.valueOf(id));
        all(entity).add(o);
        return id;
    }

    private JsonObject find(String entity, Predicate<JsonObject> p) {
        return all(entity).stream().filter(p).findFirst().orElse(null);
    }

    private int count(String entity, Predicate<JsonObject> p) {
        return (int) all(entity).stream().filter(p).count();
    }

    private JsonObject byId(String entity, String key, String id) {
        String v = strip(id);
        return v == null ? null : find(entity, o -> v.equals(strip(s(o, key))));
    }

    private List<JsonObject> sitesOf(String fid) {
        return all("sites").stream().filter(o -> eq(s(o, "FarmerId"), fid)).collect(Collectors.toList());
    }

    // ---- JSON and request helpers ----
    private static String[] keys(String list) {
        return list.split(" ");
    }

    private static JsonObject body(Req r) {
        try {
            JsonElement e = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static String q(Req r, String key) {
        String v = r.q.get(key);
        v = v == null ? null : v.trim();
        return v == null || v.isEmpty() || v.equalsIgnoreCase("null") ? null : v;
    }

    private static String id(Req r, String key) {
        return strip(q(r, key));
    }

    private static String strip(String v) {
        if (v == null) return null;
        v = v.replaceAll("^[\\s+]+|[\\s+]+$", "");
        return v.isEmpty() || v.equalsIgnoreCase("null") ? null : v;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static boolean eq(String a, String b) {
        return a != null && b != null && strip(a) != null && strip(a).equalsIgnoreCase(strip(b));
    }

    private static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement v = o.get(key);
        if (v != null) return v;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    static String s(JsonObject o, String key) {
        JsonElement v = get(o, key);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static void set(JsonObject o, String key, Object v) {
        for (String k : new ArrayList<>(o.keySet())) if (k.equalsIgnoreCase(key)) o.remove(k);
        o.add(key, v == null ? JsonNull.INSTANCE : v instanceof Number ? new JsonPrimitive((Number) v)
                : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
    }

    private static JsonObject pick(JsonObject src, String[] keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement v = get(src, k);
            out.add(k, v == null ? JsonNull.INSTANCE : v);
        }
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) set(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    // A ResultResponse: ResultStatus 1/0 with Result "true"/"false", plus extra key/value pairs.
    private static JsonObject result(int status, Object... kv) {
        JsonObject o = obj("Result", status != 0 ? "true" : "false", "ResultStatus", status, "Error", null);
        JsonObject extra = obj(kv);
        for (String k : extra.keySet()) o.add(k, extra.get(k));
        return o;
    }

    private static Reply ok(JsonElement json) {
        return new Reply(200, json);
    }
}
